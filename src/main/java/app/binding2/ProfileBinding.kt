/*
 * Binds the views of a user-profile layout to a UserProfileViewModel and to the observable
 * SyncTimesState it exposes. Each change sets bits in mDirtyFlags under a lock. A change is either
 * a new view model, a property change on the state, or a full invalidation. The change then asks
 * the data-binding runtime for a rebind, and the runtime later calls executeBindings. That method
 * takes a snapshot of the bits and clears them. It reads values only for the groups whose bits are
 * set, then writes those values to the views. The two nested listener classes start a coroutine in
 * the view model's scope when a button is tapped.
 */
package app.binding2

import kotlinx.coroutines.launch
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.sydatix.MarkUserTimeCoroutine
import app.sydatix.SyncTimesState
import app.sydatix.UserProfileViewModel
import com.melrinia.cashdesk.android.activity.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The bindings array comes from mapBindings with 12 slots. Slot 0 is the root ConstraintLayout and
 * slots 1 to 9 go to the superclass's views. Slots 10 and 11 hold the two views listed in
 * sViewsWithIds and are not passed on.
 */
class ProfileBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
  FragmentUserProfileBinding(bindingComponent, root, bindings[7] as Button, bindings[8] as Button,
  bindings[1] as SimpleDraweeView, bindings[9] as ProgressBar, bindings[3] as TextView, bindings[4] as TextView,
  bindings[2] as TextView, bindings[6] as TextView, bindings[5] as TextView) {
  var mFalseClickListener: SetFalseClickListener? = null
  var mTrueClickListener: SetTrueClickListener? = null
  /**
   * Bit 0x1 means the whole state object changed and 0x2 means a new view model. Bits 0x4 to 0x800
   * each stand for one state property, and 0x1000 means a full invalidation. The init block calls
   * invalidateAll, so the starting value of -1 is replaced with 0x1000 before any binding pass
   * runs.
   */
  var mDirtyFlags: Long = -1L
  val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

  /**
   * The root's tagged children are gathered into 12 slots. The views with plain ids in
   * sViewsWithIds fill slots 10 and 11.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
    ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

  /**
   * The field is assigned before the flag is set, so the rebind that follows already sees the new
   * model. Bit 0x2 is part of every mask in executeBindings, so a new model refreshes all views.
   */
  override fun setViewModel(viewModel: UserProfileViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  /**
   * The flags are copied and zeroed inside the lock, so a change that arrives during this pass
   * lands in a fresh mDirtyFlags and is not lost. All values are computed into locals first, and
   * views are written only afterward.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var falseClickListener: SetFalseClickListener? = null
    var viewModelAvatarUrl: String? = null
    var trueClickListener: SetTrueClickListener? = null
    var endColorValue = 0
    var startEd = false
    var startTimeVM: String? = null
    var visible = false
    var startColorValue = 0
    var endEd = false
    var durationTimeVM: String? = null
    var endTimeVM: String? = null
    var statusTextVM: String? = null
    var value = false
    var startVisible = 0
    var endVisible = 0
    var rootVisible = 0
    var progressVisible = 0
    var falseButtonVisible = 0
    var profileState: SyncTimesState? = null
    val viewModel: UserProfileViewModel? = this.viewModel
    // 0x1FFF covers bits 0x1 through 0x1000, which are all the bits that mDirtyFlags can hold.
    if ((0x1FFFL and dirtyFlags) != 0L) {
      // The listeners and the avatar URL are recomputed only on a new view model or a full
      // invalidation. A change to the state object alone does not refresh them.
      if ((dirtyFlags and 0x1002L) != 0L) {
        if (viewModel != null) {
          // One listener instance is kept and reused across passes, and only its viewModel field
          // is reassigned.
          if (mFalseClickListener == null) {
            falseClickListener = SetFalseClickListener()
            mFalseClickListener = falseClickListener
          } else {
            falseClickListener = mFalseClickListener
          }
          falseClickListener!!.viewModel = viewModel
          val viewModelContext: Context = root.context
          val viewModelUserContext = viewModel.userContext
          // The URL is two string resources joined with a fixed path and the picture id. With no
          // picture id, the URL stays null and null is passed to bindImageUri.
          if (viewModelUserContext.pictureId != null) {
            viewModelAvatarUrl = viewModelContext.resources.getString(R.string.base_url) +
              viewModelContext.resources.getString(R.string.base_api) + "protected/pictures/" +
              viewModelUserContext.pictureId
          }
          if (mTrueClickListener == null) {
            trueClickListener = SetTrueClickListener()
            mTrueClickListener = trueClickListener
          } else {
            trueClickListener = mTrueClickListener
          }
          trueClickListener!!.viewModel = viewModel
        }
      }
      if (viewModel != null) {
        profileState = viewModel.profileState
      }
      // This registers the current state as local field 0, so its property changes reach
      // onFieldChange. Passing a different object or null replaces the earlier registration.
      updateRegistration(0, profileState)
      // Each mask combines 0x1000, 0x2, 0x1 and one property bit. For example, fieldId 279 sets
      // 0x80. Then 0x80 and 0x1083 gives a nonzero result, so the end colour is recomputed. 0x80
      // and 0x1002 gives zero, so the listeners are left alone.
      if ((dirtyFlags and 0x1083L) != 0L) {
        var profileStateEnd = 0
        if (profileState != null) {
          profileStateEnd = profileState.endColor
        }
        endColorValue = ContextCompat.getColor(root.context, profileStateEnd)
      }
      if ((dirtyFlags and 0x1103L) != 0L) {
        if (profileState != null) {
          startEd = profileState.startEnabled
        }
        if ((dirtyFlags and 0x1103L) != 0L) {
          if (startEd) {
            dirtyFlags = dirtyFlags or 0x4000L
          } else {
            dirtyFlags = dirtyFlags or 0x2000L
          }
        }
        if (startEd) {
          startVisible = View.VISIBLE
        } else {
          startVisible = View.GONE
        }
      }
      if ((dirtyFlags and 0x100BL) != 0L) {
        if (profileState != null) {
          statusTextVM = profileState.statusText
        }
      }
      if ((dirtyFlags and 0x1403L) != 0L) {
        if (profileState != null) {
          endEd = profileState.endEnabled
        }
        if ((dirtyFlags and 0x1403L) != 0L) {
          if (endEd) {
            dirtyFlags = dirtyFlags or 0x40000L
          } else {
            dirtyFlags = dirtyFlags or 0x20000L
          }
        }
        if (endEd) {
          endVisible = View.VISIBLE
        } else {
          endVisible = View.GONE
        }
      }
      // When value is true the progress bar shows, otherwise it is hidden; the root layout holds
      // the progress bar, so it stays visible in both cases.
      if ((dirtyFlags and 0x1007L) != 0L) {
        if (profileState != null) {
          value = profileState.active
        }
        if ((dirtyFlags and 0x1007L) != 0L) {
          if (value) {
            dirtyFlags = dirtyFlags or 0x110000L
          } else {
            dirtyFlags = dirtyFlags or 0x88000L
          }
        }
        progressVisible = if (value) View.VISIBLE else View.GONE
        if (value) {
          rootVisible = View.VISIBLE
        } else {
          rootVisible = View.VISIBLE
        }
      }
      if ((dirtyFlags and 0x1023L) != 0L) {
        var profileStateStartColor = 0
        if (profileState != null) {
          profileStateStartColor = profileState.startColor
        }
        startColorValue = ContextCompat.getColor(root.context, profileStateStartColor)
      }
      if ((dirtyFlags and 0x1803L) != 0L) {
        if (profileState != null) {
          visible = profileState.visible
        }
        if ((dirtyFlags and 0x1803L) != 0L) {
          if (visible) {
            dirtyFlags = dirtyFlags or 0x400000L
          } else {
            dirtyFlags = dirtyFlags or 0x200000L
          }
        }
        if (visible) {
          falseButtonVisible = View.VISIBLE
        } else {
          falseButtonVisible = View.GONE
        }
      }
      if ((dirtyFlags and 0x1013L) != 0L) {
        if (profileState != null) {
          startTimeVM = profileState.startTime
        }
      }
      if ((dirtyFlags and 0x1203L) != 0L) {
        if (profileState != null) {
          durationTimeVM = profileState.durationTime
        }
      }
      if ((dirtyFlags and 0x1043L) != 0L) {
        if (profileState != null) {
          endTimeVM = profileState.endTime
        }
      }
    }
    // The write phase uses the same masks as the read phase, so each view is written only when its
    // value was recomputed.
    if ((dirtyFlags and 0x1403L) != 0L) {
      trueButton.setVisibility(endVisible)
    }
    // If the view model is null on this pass, both listener locals stay null. The buttons then
    // lose their click handlers and the avatar receives a null URL.
    if ((dirtyFlags and 0x1002L) != 0L) {
      trueButton.setOnClickListener(trueClickListener)
      falseButton.setOnClickListener(falseClickListener)
      BindingAdapters.bindImageUri(avatar, viewModelAvatarUrl)
    }
    if ((dirtyFlags and 0x1803L) != 0L) {
      falseButton.setVisibility(falseButtonVisible)
    }
    if ((dirtyFlags and 0x1007L) != 0L) {
      rootLayout.setVisibility(rootVisible)
      progressBar.setVisibility(progressVisible)
    }
    if ((dirtyFlags and 0x1013L) != 0L) {
      TextViewBindingAdapter.setText(startTimeText, startTimeVM)
    }
    if ((dirtyFlags and 0x1023L) != 0L) {
      startTimeText.setTextColor(startColorValue)
    }
    if ((dirtyFlags and 0x1043L) != 0L) {
      TextViewBindingAdapter.setText(endTimeText, endTimeVM)
    }
    if ((dirtyFlags and 0x1083L) != 0L) {
      endTimeText.setTextColor(endColorValue)
    }
    if ((dirtyFlags and 0x100BL) != 0L) {
      TextViewBindingAdapter.setText(statusTextView, statusTextVM)
    }
    if ((dirtyFlags and 0x1203L) != 0L) {
      TextViewBindingAdapter.setText(durationTimeText, durationTimeVM)
    }
    // The duration text and its label both follow startEnabled, not the duration value.
    if ((dirtyFlags and 0x1103L) != 0L) {
      durationTimeText.setVisibility(startVisible)
      durationLabel.setVisibility(startVisible)
    }
  }

  /**
   * Any set bit counts as pending, including the 0x2 bit from setViewModel.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Setting only 0x1000 is enough, because every mask in executeBindings includes that bit. This
   * assignment also discards any bits that were already pending.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L
    }
    requestRebind()
  }

  /**
   * Only local field 0 is registered, so any other id is reported as unhandled.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeProfileState(`object` as SyncTimesState?, fieldId)
      }
    }
    return false
  }

  /**
   * Each known fieldId sets exactly one distinct bit from 0x1 to 0x800, and fieldId 0 sets 0x1.
   * Returning true tells the runtime that a rebind is needed. An unknown fieldId returns false and
   * leaves the flags unchanged.
   */
  private fun onChangeProfileState(ProfileState: SyncTimesState?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    if (fieldId == 398) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    if (fieldId == 603) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    if (fieldId == 50) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    if (fieldId == 278) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    if (fieldId == 279) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    if (fieldId == 625) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    if (fieldId == 624) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    if (fieldId == 67) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    if (fieldId == 72) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  /**
   * Only variable id 617 is accepted. It is the same id that setViewModel announces through
   * notifyPropertyChanged.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setViewModel(variable as UserProfileViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * These listeners are attached only while a non-null view model is assigned to them.
   */
  class SetFalseClickListener : View.OnClickListener {
    var viewModel: UserProfileViewModel? = null

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * non-null assertion throws if the listener fires without a model.
     */
    override fun onClick(view: View) {
      val model = this.viewModel!!
      model.viewModelScope.launch { MarkUserTimeCoroutine(false, model).run() }
    }
  }

  /**
   * This listener matches SetFalseClickListener except that it passes true to
   * MarkUserTimeCoroutine.
   */
  class SetTrueClickListener : View.OnClickListener {
    var viewModel: UserProfileViewModel? = null

    override fun onClick(view: View) {
      val model = this.viewModel!!
      model.viewModelScope.launch { MarkUserTimeCoroutine(true, model).run() }
    }
  }

  /**
   * sViewsWithIds lists views found by their plain id rather than by a binding tag, together with
   * their slot numbers.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.came, 10)
      sViewsWithIds.put(R.id.gone, 11)
    }
  }

  /**
   * The binding tags are cleared on each bound view so that the views are not mapped a second
   * time. invalidateAll then schedules the first full binding pass.
   */
  init {
    trueButton.setTag(null)
    falseButton.setTag(null)
    avatar.setTag(null)
    rootLayout.setTag(null)
    progressBar.setTag(null)
    startTimeText.setTag(null)
    endTimeText.setTag(null)
    statusTextView.setTag(null)
    durationTimeText.setTag(null)
    durationLabel.setTag(null)
    setRootTag(root)
    invalidateAll()
  }
}
