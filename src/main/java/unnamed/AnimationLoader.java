/*
 * Chooses and loads the enter or exit animation for a fragment transition. The fragment's explicit
 * animation for the pop or non-pop direction comes first; failing that, the transition flags are
 * mapped to a resource. The resource is then loaded as a view Animation or as an Animator and
 * wrapped in an AnimationHolder, and null means no animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.instantapps.supervisor.R;

final class AnimationLoader {

  static AnimationHolder createAnimation(Context context, BaseFragment fragment, boolean isEnterAnimation, boolean isPop) {
    int transit = 0;
    if (fragment.transitionState != null) {
      transit = fragment.transitionState.flags;
    }
    int nextAnim = isPop
        ? (isEnterAnimation ? fragment.getPopEnterAnimation() : fragment.getPopExitAnimation())
        : (isEnterAnimation ? fragment.getEnterAnimation() : fragment.getExitAnimation());
    // The explicit animations are used up: they are reset to zero once read, so the next
    // transition does not reuse them.
    fragment.setNextAnimations(0, 0, 0, 0);
    ViewGroup container = fragment.container;
    if (container != null && container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
      fragment.container.setTag(R.id.visible_removing_fragment_view_tag, null);
    }
    ViewGroup container2 = fragment.container;
    // When the container runs its own layout transition, no fragment animation is returned, even
    // though the explicit animations were already cleared above.
    if (container2 != null && container2.getLayoutTransition() != null) {
      return null;
    }
    int animResource = 0;
    if (nextAnim == 0) {
      // Flags are consulted only when no explicit animation is set; zero flags leave animResource
      // at 0, so the method returns null.
      if (transit != 0) {
        switch (transit) {
          case 4097:
            animResource = isEnterAnimation ? 2130837511 : 2130837512;
            break;
          case 4099:
            animResource = isEnterAnimation ? 2130837509 : 2130837510;
            break;
          case 4100:
            int attr = isEnterAnimation ? android.R.attr.activityOpenEnterAnimation : android.R.attr.activityOpenExitAnimation;
            animResource = resolveAnimationResource(context, attr);
            break;
          case 8194:
            animResource = isEnterAnimation ? 2130837507 : 2130837508;
            break;
          case 8197:
            int attrib = isEnterAnimation ? android.R.attr.activityCloseEnterAnimation : android.R.attr.activityCloseExitAnimation;
            animResource = resolveAnimationResource(context, attrib);
            break;
          default:
            // Unknown flags give -1, which is nonzero and so still goes to the resource lookup
            // below.
            animResource = -1;
            break;
        }
      }
    } else {
      animResource = nextAnim;
    }
    if (animResource != 0) {
      // The resource type name picks the first attempt: "anim" resources load as an Animation, and
      // anything else goes straight to the Animator path.
      String animType = context.getResources().getResourceTypeName(animResource);
      boolean isAnim = "anim".equals(animType);
      if (isAnim) {
        try {
          Animation anim = AnimationUtils.loadAnimation(context, animResource);
          if (anim != null) {
            return new AnimationHolder(anim);
          }
          return null;
        } catch (Resources.NotFoundException e) {
          // A missing resource ends the call here; any other RuntimeException falls through to the
          // Animator attempt.
          throw e;
        } catch (RuntimeException e) {
          // Retried below as an Animator.
        }
      }
      try {
        Animator animator = AnimatorInflater.loadAnimator(context, animResource);
        if (animator != null) {
          return new AnimationHolder(animator);
        }
      } catch (RuntimeException e) {
        // An "anim" resource that failed both ways rethrows the Animator error, while any other
        // type gets one last try as an Animation.
        if (isAnim) {
          throw e;
        }
        Animation anim = AnimationUtils.loadAnimation(context, animResource);
        if (anim != null) {
          return new AnimationHolder(anim);
        }
      }
    }
    return null;
  }

  private static int resolveAnimationResource(Context context, int attr) {
    // Reads the attribute from the platform's Animation.Activity style; if the style lacks it, the
    // result is -1, which flows on like the unknown-flag case.
    TypedArray attrs = context.obtainStyledAttributes(
        android.R.style.Animation_Activity, new int[] {attr});
    int animId = attrs.getResourceId(0, -1);
    attrs.recycle();
    return animId;
  }
}
