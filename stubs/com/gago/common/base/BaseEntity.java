// Stand-in for the maker's com.gago common library (not served by any registry): empty result entity.
package com.gago.common.base;

/**
 * A result that carries no data, for calls whose success is all the caller needs to know.
 */
public class BaseEntity {
}
