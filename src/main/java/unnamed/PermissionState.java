/*
 * Enum with three constants, Pending, Allowed and Disallowed; their declaration order gives
 * ordinals 0 to 2.
 */
package unnamed;

public enum PermissionState {
    Pending,
    Allowed,
    Disallowed
}
