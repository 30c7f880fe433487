// Stand-in for the AnimationPlus library, written from this app's callers: the app only constructs it.
package flm.b4a.animationplus;

public class AnimationPlusWrapper {
}
