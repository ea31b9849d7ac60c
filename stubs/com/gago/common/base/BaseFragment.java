// Stand-in for the maker's com.gago common library (not served by any registry): common base fragment.
package com.gago.common.base;

import android.support.v4.app.Fragment;

/**
 * Base fragment of the library (a support Fragment, so pager adapters can hold it); its subclasses
 * use only what Fragment offers.
 */
public class BaseFragment extends Fragment {
}
