/*
 * An empty Fragment subclass with no layout and no overrides of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.empty

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
