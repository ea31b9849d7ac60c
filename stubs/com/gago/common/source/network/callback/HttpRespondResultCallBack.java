// Stand-in for the maker's com.gago common library (not served by any registry): type of the callbacks NetWork accepts.
package com.gago.common.source.network.callback;

/**
 * What a {@link com.gago.common.source.network.NetWork} request reports its reply to. NetWork
 * delivers replies to the {@link BaseNetWorkCallBack} implementations of this type.
 */
public interface HttpRespondResultCallBack {
}
