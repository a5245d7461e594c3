// Stand-in for the ad SDK's LorlevikErrorCode: why a load or a show failed.
package jp.lorlevik.fluctsdk

enum class LorlevikErrorCode(val code: Int) {
    NO_ADS(1),
    NOT_READY(2),
    INVALID_SERVER_PARAMETER(3),
}
