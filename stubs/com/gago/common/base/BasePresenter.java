// Stand-in for the maker's com.gago common library (not served by any registry): base interface of the MVP presenters.
package com.gago.common.base;

/**
 * A presenter of the MVP screens: created and destroyed along with its view.
 */
public interface BasePresenter {

    void create();

    void destroy();
}
