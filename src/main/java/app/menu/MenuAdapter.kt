/*
 * Supplies the rows of an expandable menu list: each MenuModel in items is a group, and its items
 * list holds that group's children. Group and child rows are inflated once, then reused through
 * holder objects kept in the view tag; a holder is rebuilt when the tag holds none or it fails its
 * attachment check. One selection lives in selectedChildren: selectChild replaces it and redraws,
 * then getChildView highlights the matching child, and getGroupView gives a group a background
 * when its stored child index is -1. expandedGroups keeps each group's last expanded state, which
 * decides when the arrow rotation is reapplied.
 */
package app.menu

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melrinia.cashdesk.android.activity.R

import java.util.ArrayList

class MenuAdapter(
    private val context: Context,
    private val items: ArrayList<MenuModel>
) : BaseExpandableListAdapter() {

    /**
     * Looks the child up by both positions; an out-of-range position throws instead of returning
     * null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = items[groupPosition].items[childPosition]

    /**
     * The id is only the position inside the group, so children of different groups share ids.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    private val defaultTextColor =
        ContextCompat.getColor(context, R.color.darkGrayText)

    private val accentColor =
        ContextCompat.getColor(context, R.color.colorAccent)

    // Одинарный выбор: map<gp, ip> при смене одно значение меняется
    private val selectedChildren = linkedMapOf<Int, Int>()
    /**
     * Last expanded state seen for each group position, filled lazily by getGroupView.
     */
    private val expandedGroups = linkedMapOf<Int, Boolean>()

    /**
     * Clearing first keeps at most one entry, so only one group is ever selected. Passing ip = -1
     * selects the group itself: selectChild(2, -1) gives group 2 its background and highlights no
     * child.
     */
    fun selectChild(gp: Int, ip: Int) {
        selectedChildren.clear()
        selectedChildren[gp] = ip
        notifyDataSetChanged()
    }

    override fun getChildView(
        gp: Int,
        ip: Int,
        isLast: Boolean,
        rowView: View?,
        parent: ViewGroup?
    ): View {

        val layoutId = R.layout.drawer_child_model
        val ctx = context

        val view: View
        val holder: ChildViewHolder

        if (rowView == null) {
            view = LayoutInflater.from(ctx).inflate(layoutId, parent, false)
            holder = ChildViewHolder(view)
            view.tag = holder
        } else {
            view = rowView
            // A recycled view keeps its holder only if the tag is a ChildViewHolder whose views
            // still have parents; otherwise a fresh holder is built and stored in the tag.
            holder = (view.tag as? ChildViewHolder)
                ?.takeIf { it.isAttached() }
                ?: ChildViewHolder(view).also { view.tag = it }
        }

        val nameRes = items[gp].items[ip].name
        val text = ctx.getString(nameRes)

        // The row is highlighted only when this group holds the selection and the stored index
        // equals ip.
        val isSelected = selectedChildren.containsKey(gp)
        val selectedIp = selectedChildren[gp]

        val layout = holder.layout
        val label = holder.label

        if (isSelected && selectedIp == ip) {
            layout.visibility = View.VISIBLE
            // The color depends on the exact resolved label text compared with four fixed strings,
            // so a changed translation falls through to accentColor.
            label.setTextColor(
                when (text) {
                    "Возврат прихода" ->
                        ContextCompat.getColor(ctx, R.color.orangeText)

                    "Возврат расхода" ->
                        ContextCompat.getColor(ctx, R.color.greenText)

                    "Приход" ->
                        accentColor

                    "Расход" ->
                        ContextCompat.getColor(ctx, R.color.blueText)

                    else ->
                        accentColor
                }
            )
        } else {
            // Recycled rows may carry an earlier highlight, so unselected rows must hide the frame
            // and reset the color.
            layout.visibility = View.GONE
            label.setTextColor(defaultTextColor)
        }

        label.text = text
        return view
    }

    override fun getChildrenCount(groupId: Int) =
        items[groupId].items.size

    override fun getGroup(position: Int) = items[position]

    override fun getGroupCount() = items.size

    override fun getGroupId(i: Int) = i.toLong()

    override fun getGroupView(
        position: Int,
        isExpanded: Boolean,
        rowView: View?,
        parent: ViewGroup?
    ): View {

        val layoutId = R.layout.drawer_model
        val ctx = context

        val view: View
        val holder: GroupViewHolder

        if (rowView == null) {
            view = LayoutInflater.from(ctx).inflate(layoutId, parent, false)
            holder = GroupViewHolder(view)
            view.tag = holder
        } else {
            view = rowView
            holder = (view.tag as? GroupViewHolder)
                ?.takeIf { it.isAttached() }
                ?: GroupViewHolder(view).also { view.tag = it }
        }

        val item = items[position]

        // ---- Стрелка ----
        val hasSub = item.items.isNotEmpty()
        // Groups without children show no arrow.
        val arrowVis = if (hasSub) View.VISIBLE else View.GONE
        val arrow = holder.arrow
        arrow.visibility = arrowVis

        // ---- Фон выделения ----
        val isSelected = selectedChildren.containsKey(position)
        val sel = selectedChildren[position]

        // The null branch clears a background that a recycled view may still carry.
        holder.layout.background =
            if (isSelected && sel == -1)
                ctx.getDrawable(R.drawable.menuitem_bg)
            else null

        // ---- Бейдж ----
        val text = item.unreadNotificationsText
        // The badge is hidden for null, empty or "0" text.
        val visible = if (!text.isNullOrEmpty() && text != "0") View.VISIBLE else View.GONE
        val badge = holder.badge
        badge.visibility = visible

        // Only all-digit text is capped: "150" becomes "99+", "99" stays as it is, and non-digit
        // text is shown unchanged.
        var displayText = text
        if (displayText != null &&
            displayText.isNotEmpty() &&
            TextUtils.isDigitsOnly(displayText) &&
            displayText.toInt() > 99
        ) {
            displayText = "99+"
        }
        badge.text = displayText ?: ""

        // ---- Поворот стрелки ----
        val last = expandedGroups[position]
        // The first time a group is seen, the rotation is set from isExpanded (180 when open, 0
        // when closed) and the state is recorded.
        if (last == null) {
            arrow.isSelected = false
            arrow.rotation = if (isExpanded) 180f else 0f
            expandedGroups[position] = isExpanded
        } else if (last != isExpanded) {
            arrow.isSelected = false
            expandedGroups[position] = isExpanded
        } else {
            // The state is unchanged, so the rotation is set again to match it.
            arrow.isSelected = false
            arrow.rotation = if (isExpanded) 180f else 0f
        }

        holder.title.text = ctx.getString(item.name)
        holder.icon.setImageResource(item.icon)

        return view
    }

    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    /**
     * Finds the row's views once; the !! throws if the layout lacks an id.
     */
    class ChildViewHolder(view: View) {
        val label: TextView = view.findViewById<TextView>(R.id.childTv)!!
        val layout: FrameLayout = view.findViewById<FrameLayout>(R.id.mainLayout)!!

        /**
         * Returns false when either view has no parent or the check throws.
         */
        fun isAttached(): Boolean =
            try {
                label.parent != null && layout.parent != null
            } catch (_: Exception) {
                false
            }
    }

    /**
     * Finds the group row's five views once; any missing id throws.
     */
    class GroupViewHolder(view: View) {
        val title: TextView = view.findViewById<TextView>(R.id.titleTextView)!!
        val icon: ImageView = view.findViewById<ImageView>(R.id.iconImageView)!!
        val arrow: ImageView = view.findViewById<ImageView>(R.id.buttonDownImageView)!!
        val layout: FrameLayout = view.findViewById<FrameLayout>(R.id.mainLayout)!!
        val badge: TextView = view.findViewById<TextView>(R.id.unreadNotificationsCount)!!

        fun isAttached(): Boolean =
            try {
                title.parent != null &&
                        icon.parent != null &&
                        arrow.parent != null &&
                        layout.parent != null &&
                        badge.parent != null
            } catch (_: Exception) {
                false
            }
    }
}
