// Stand-ins for the UMP consent SDK's ConsentRequestParameters (with its Builder) and FormError:
// the parameters of a consent update (none are set here) and the error an update may end with.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class FormError(val errorCode: Int, val message: String)
