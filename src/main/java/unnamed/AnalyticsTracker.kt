/*
 * Holds the application and the clock that analytics work is given.
 */
package unnamed

import android.app.Application

class AnalyticsTracker(val application: Application, val clock: ClockProvider)
