/*
 * Empty interface that gives implementers no constants or methods.
 */
package com.welnelor.common;

public interface NRContants {
}
