/*
 * A one-argument function returning Object that is also a UiElement; ComposeContentLambda casts
 * cached callbacks to it.
 */
package unnamed;

public interface ContentFunction extends UiElement {
    Object invoke(Object argument);
}
