/*
 * Plain Exception subclass that adds no message, cause or members.
 */
package com.elsavik.peepreader.line.ui.premium

class PurchaseNotAvailableException : Exception()
