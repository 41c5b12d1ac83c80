/*
 * Exposes the dashboard screen's views as final fields that the constructor fills once: text
 * labels, constraint layouts, two images, a chart view and a swipe-refresh container. It also
 * carries the bindable dashboard view model. Callers build it from the root view plus every child
 * view in the exact parameter order, then pass the model through setDashboard, which a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.EdoDashboardViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView;

public abstract class EdoDashboardBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView percentView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final ConstraintLayout chartLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView changeView;
    @NonNull
    public final ConstraintLayout statsLayout;
    @NonNull
    public final TextView periodView;
    @NonNull
    public final GraphicView graphView;
    @NonNull
    public final TextView leftView;
    @NonNull
    public final ConstraintLayout filterLayout;
    @Bindable
    public EdoDashboardViewModel dashboard;
    @NonNull
    public final TextView rightView;
    @NonNull
    public final TextView centerView;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView secondValue;
    @NonNull
    public final TextView thirdValue;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView firstDetail;
    @NonNull
    public final TextView secondDetail;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyView;

    public EdoDashboardBinding( Object obj,  View view,  TextView textView,  ConstraintLayout constraintLayout,  TextView textView2,  TextView textView3,  ConstraintLayout constraintLayout2,  TextView textView4,  TextView textView5,  TextView textView6,  ImageView imageView,
                                ConstraintLayout constraintLayout3,  TextView textView7,  TextView textView8,  ConstraintLayout constraintLayout4,  GraphicView graphicView,  TextView textView9,  ConstraintLayout constraintLayout5,  TextView textView10,  TextView textView11,  TextView textView12,  ConstraintLayout constraintLayout6,  TextView textView13,  TextView textView14,  TextView textView15,  ConstraintLayout constraintLayout7,
                                TextView textView16,
                                TextView textView17,
                                ImageView imageView2,
                                ConstraintLayout constraintLayout8,  TextView textView18,  TextView textView19,  ConstraintLayout constraintLayout9,  SwipeRefreshLayout swipeRefreshLayout,  TextView textView20) {
        // The 2 here tells ViewDataBinding to track two local observable fields, where the comment
        // dialog binding declares one.
        super(obj, view, 2);
        this.titleView        = textView;
        this.headerLayout = constraintLayout;
        this.percentView   = textView2;
        // The arrow icon takes the second ImageView parameter, which comes late in the list just
        // before constraintLayout8; the first ImageView goes to iconView.
        this.arrowIcon = imageView2;
        this.chartLayout = constraintLayout2;
        this.countView = textView4;
        this.totalView    = textView5;
        this.subtitleView  = textView6;
        this.iconView = imageView;
        this.cardLayout = constraintLayout3;
        this.changeView = textView7;
        this.periodView = textView8;
        this.statsLayout        = constraintLayout4;
        this.graphView = graphicView;
        this.leftView = textView9;
        this.filterLayout = constraintLayout5;
        this.rightView        = textView10;
        this.centerView        = textView11;
        this.firstLabel = textView12;
        this.summaryLayout        = constraintLayout6;
        this.detailView  = textView13;
        this.secondValue        = textView14;
        this.thirdValue        = textView15;
        this.footerLayout    = constraintLayout7;
        this.secondLabel  = textView16;
        this.firstDetail  = textView17;
        // secondDetail is filled from textView3, the fourth view parameter, rather than from a
        // late parameter like its neighbours; textView16 and textView17 supply secondLabel and
        // firstDetail.
        this.secondDetail  = textView3;
        this.detailLayout  = constraintLayout8;
        this.valueView   = textView18;
        this.labelView = textView19;
        this.bottomLayout        = constraintLayout9;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = textView20;
    }
    public abstract void setDashboard(@Nullable EdoDashboardViewModel edoDashboardViewModel);
}
