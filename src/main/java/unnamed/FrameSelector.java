/*
 * Test that decides whether a config applies to a given state.
 */
package unnamed;

interface FrameSelector {
    boolean matches(int frame);
}
