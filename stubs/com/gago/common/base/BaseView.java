// Stand-in for the maker's com.gago common library (not served by any registry): base interface of the MVP views.
package com.gago.common.base;

/**
 * A view of the MVP screens. The presenter hands itself over with {@link #setPresenter} and drives
 * the loading state and messages.
 *
 * @param <P> the presenter type
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
