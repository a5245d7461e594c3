/*
 * Holds a clock and an AnalyticsTracker; declares no behavior itself.
 */
package unnamed

import java.time.Clock

class TimeProvider(val clock: Clock, val analytics: AnalyticsTracker)
