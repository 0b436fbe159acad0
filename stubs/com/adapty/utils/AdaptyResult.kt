// Stand-in for Adapty's com.adapty.utils.AdaptyResult (the result of every Adapty call).
package com.adapty.utils

sealed class AdaptyResult<out T> {
    class Success<out T>(val value: T) : AdaptyResult<T>()
    /**
     * Errors carry a plain message here, not Adapty's AdaptyError.
     */
    class Error(val message: String) : AdaptyResult<Nothing>()
}
