/*
 * Binds a notification row to a NotificationsItemModel. setVariable stores the model, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. The model is not observed, so changes
 * inside it show only after one of those calls. executeBindings takes and clears the flags under
 * the instance lock. It then reads the model's notification and writes the date text and header
 * text into two text views, showing the icon only while the notification is unread.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.rest.bean.notifications.Notification;
import app.notification.NotificationsItemModel;

public final class ItemLayoutNotificationBindingImpl extends NotificationItemBase {

    // data
    public long dirtyFlags = -1L;

    public ItemLayoutNotificationBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: slot 0 is the root, and slots 1 to 3 are the views passed to the base
        // constructor.
        this(bindingComponent, view, mapBindings(view, bindingComponent));
    }

    private ItemLayoutNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The casts throw ClassCastException if the layout's slot order does not match.
        super(bindingComponent, view, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        // views
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        // bindings
        setRootTag(view);

        // updater
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // get flags
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // get data
        NotificationsItemModel model = this.item;

        boolean read = false;
        String header = null;
        String dateFormat = null;
        // These defaults matter only when no bit is set, and in that case no view is written.
        int unreadVisibility = View.VISIBLE;

        // inject data
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model or notification gives read as false, so the icon shows and both texts
            // are cleared.
            Notification notification = model!= null ? model.getNotification() : null;
            read = notification != null && notification.isRead();
            dateFormat = notification != null ? notification.dateFormat() : null;
            header = notification != null ? notification.getHeader() : null;

            if (!read) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }

            // The icon is shown only for unread notifications.
            unreadVisibility = !read ? View.VISIBLE : View.GONE;
        }

        // update ui
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImage.setVisibility(unreadVisibility);
            // The title view gets the formatted date, and the subtitle view gets the header.
            TextViewBindingAdapter.setText(this.titleText, dateFormat);
            TextViewBindingAdapter.setText(this.subtitleText, header);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true, and the else branch sets false for any id other than 266.
        boolean handled = true;
        // The model is stored without registering a listener, so later changes inside it are not
        // seen until setVariable or invalidateAll runs again.
        if (266 == variableId) {
            this.item = (NotificationsItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int idx) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, while setVariable uses 0x1. Either bit passes the 0x3
            // mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(@NonNull View view, @Nullable DataBindingComponent component) {
        // No id map is passed, so only views tagged for binding fill the four slots.
        return ViewDataBinding.mapBindings(component, view, 4, null, null);
    }

}
