/*
 * Forwards each frame of a ValueAnimator to one of three view types, chosen by the integer kind
 * given at construction: 0 sets a GraphicView's animationProgress and redraws it, 1 and any other
 * value hand the frame to helper methods. The target must be the type its kind expects, or the
 * cast throws ClassCastException.
 */
package app.hilt.fragment

import android.animation.ValueAnimator
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

class AnimatorUpdateDispatcher constructor(
  private val target: View,
  private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      0 -> (target as GraphicView).run {
        animationProgress = animation.animatedFraction
        invalidate()
      }

      1 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
      else -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
    }
  }
}
