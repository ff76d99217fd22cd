/*
 * Single-method callback that hands a result message string back to its caller.
 */
package com.ts.trinax.register;

public interface RegisterCallback {

    void onResult(String message);
}
