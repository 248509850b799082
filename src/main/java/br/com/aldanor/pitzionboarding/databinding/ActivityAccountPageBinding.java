/*
 * Holds typed references to the account page's views after checking that each required one exists.
 * inflate builds the activity_account_page layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up all 24 child views by id in a fixed order. It then either builds the
 * binding with all of them or throws, naming the first id it could not find. The fields are public
 * and final, and getRoot returns the root LinearLayout.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

public final class ActivityAccountPageBinding implements ViewBinding {
    /**
     * The layout's top view, cast from the View given to bind; getRoot returns it.
     */
    private final LinearLayout rootView;

    /**
     * Field names mostly follow the view ids, capitalization included, as with BtnGetHelp and
     * AldanorScan.
     */
    public final LinearLayout BtnGetHelp;

    public final LinearLayout BtnSellPhone;

    public final LinearLayout AldanorScan;

    public final ImageView backupBtn;

    public final TextView deviceNameLabelTextViewTwo;

    public final LinearLayout editUserDataBtn;

    public final LinearLayout faqBtn;

    public final GridLayout frameOne;

    public final ImageView helpBtn;

    public final LinearLayout menuAldanorLink;

    public final LinearLayout myPlanBtn;

    public final LinearLayout newServiceRequestButton;

    public final ProgressBar progressBar;

    public final RelativeLayout progressBarContainer;

    public final Button progressBarDetailsButton;

    public final TextView progressBarLegend;

    public final TextView progressBarTitle;

    public final TextView subscribedAtTextView;

    public final TableRow tableRow1;

    public final TableRow tableRow2;

    public final TableRow tableRow3;

    public final TextView titleAccountPage;

    public final TextView userEmail;

    public final TextView userEmailLabel;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityAccountPageBinding(LinearLayout rootView, LinearLayout BtnGetHelp,
            LinearLayout BtnSellPhone, LinearLayout AldanorScan, ImageView backupBtn,
            TextView deviceNameLabelTextViewTwo, LinearLayout editUserDataBtn, LinearLayout faqBtn,
            GridLayout frameOne, ImageView helpBtn, LinearLayout menuAldanorLink,
            LinearLayout myPlanBtn, LinearLayout newServiceRequestButton, ProgressBar progressBar,
            RelativeLayout progressBarContainer, Button progressBarDetailsButton,
            TextView progressBarLegend, TextView progressBarTitle, TextView subscribedAtTextView,
            TableRow tableRow1, TableRow tableRow2, TableRow tableRow3, TextView titleAccountPage,
            TextView userEmail, TextView userEmailLabel) {
        this.rootView = rootView;
        this.BtnGetHelp = BtnGetHelp;
        this.BtnSellPhone = BtnSellPhone;
        this.AldanorScan = AldanorScan;
        this.backupBtn = backupBtn;
        this.deviceNameLabelTextViewTwo = deviceNameLabelTextViewTwo;
        this.editUserDataBtn = editUserDataBtn;
        this.faqBtn = faqBtn;
        this.frameOne = frameOne;
        this.helpBtn = helpBtn;
        this.menuAldanorLink = menuAldanorLink;
        this.myPlanBtn = myPlanBtn;
        this.newServiceRequestButton = newServiceRequestButton;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.progressBarDetailsButton = progressBarDetailsButton;
        this.progressBarLegend = progressBarLegend;
        this.progressBarTitle = progressBarTitle;
        this.subscribedAtTextView = subscribedAtTextView;
        this.tableRow1 = tableRow1;
        this.tableRow2 = tableRow2;
        this.tableRow3 = tableRow3;
        this.titleAccountPage = titleAccountPage;
        this.userEmail = userEmail;
        this.userEmailLabel = userEmailLabel;
    }

    /**
     * Required by ViewBinding; the covariant return lets callers use the root as a LinearLayout
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout is inflated without parent LayoutParams to resolve its root
     * attributes against, and nothing is attached.
     */
    public static ActivityAccountPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the returned root is
        // always the layout's own LinearLayout rather than the parent; a true flag with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_account_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountPageBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; reaching
        // the return means all 24 views were found.
        missingId: {
            id = R.id.BtnGetHelp;
            // findViewById searches rootView and its descendants, and its return type is generic,
            // so a view with this id but a different class fails with ClassCastException at this
            // assignment instead of returning null.
            LinearLayout BtnGetHelp = rootView.findViewById(id);
            if (BtnGetHelp == null) {
                break missingId;
            }

            id = R.id.BtnSellPhone;
            LinearLayout BtnSellPhone = rootView.findViewById(id);
            if (BtnSellPhone == null) {
                break missingId;
            }

            id = R.id.AldanorScan;
            LinearLayout AldanorScan = rootView.findViewById(id);
            if (AldanorScan == null) {
                break missingId;
            }

            id = R.id.backupBtn;
            ImageView backupBtn = rootView.findViewById(id);
            if (backupBtn == null) {
                break missingId;
            }

            id = R.id.deviceNameLabelTextViewTwo;
            TextView deviceNameLabelTextViewTwo = rootView.findViewById(id);
            if (deviceNameLabelTextViewTwo == null) {
                break missingId;
            }

            id = R.id.editUserDataBtn;
            LinearLayout editUserDataBtn = rootView.findViewById(id);
            if (editUserDataBtn == null) {
                break missingId;
            }

            id = R.id.faqBtn;
            LinearLayout faqBtn = rootView.findViewById(id);
            if (faqBtn == null) {
                break missingId;
            }

            id = R.id.frameOne;
            GridLayout frameOne = rootView.findViewById(id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.helpBtn;
            ImageView helpBtn = rootView.findViewById(id);
            if (helpBtn == null) {
                break missingId;
            }

            id = R.id.menuAldanorLink;
            LinearLayout menuAldanorLink = rootView.findViewById(id);
            if (menuAldanorLink == null) {
                break missingId;
            }

            id = R.id.myPlanBtn;
            LinearLayout myPlanBtn = rootView.findViewById(id);
            if (myPlanBtn == null) {
                break missingId;
            }

            id = R.id.newServiceRequestButton;
            LinearLayout newServiceRequestButton = rootView.findViewById(id);
            if (newServiceRequestButton == null) {
                break missingId;
            }

            // progressBar, progressBarContainer, progressBarDetailsButton, progressBarLegend and
            // progressBarTitle are each required, so a layout without the progress section cannot
            // be bound.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarContainer;
            RelativeLayout progressBarContainer = rootView.findViewById(id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.progressBarDetailsButton;
            Button progressBarDetailsButton = rootView.findViewById(id);
            if (progressBarDetailsButton == null) {
                break missingId;
            }

            id = R.id.progressBarLegend;
            TextView progressBarLegend = rootView.findViewById(id);
            if (progressBarLegend == null) {
                break missingId;
            }

            id = R.id.progressBarTitle;
            TextView progressBarTitle = rootView.findViewById(id);
            if (progressBarTitle == null) {
                break missingId;
            }

            id = R.id.subscribedAtTextView;
            TextView subscribedAtTextView = rootView.findViewById(id);
            if (subscribedAtTextView == null) {
                break missingId;
            }

            // The three table rows are looked up by id from rootView, so they need not be children
            // of any view found earlier.
            id = R.id.tableRow1;
            TableRow tableRow1 = rootView.findViewById(id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = rootView.findViewById(id);
            if (tableRow2 == null) {
                break missingId;
            }

            id = R.id.tableRow3;
            TableRow tableRow3 = rootView.findViewById(id);
            if (tableRow3 == null) {
                break missingId;
            }

            // The resource is named title_accountPage; only the field name is camel-cased.
            id = R.id.title_accountPage;
            TextView titleAccountPage = rootView.findViewById(id);
            if (titleAccountPage == null) {
                break missingId;
            }

            id = R.id.userEmail;
            TextView userEmail = rootView.findViewById(id);
            if (userEmail == null) {
                break missingId;
            }

            // This is the last check, and the order of checks decides which id is reported when
            // several views are missing: with both userEmail and userEmailLabel absent, userEmail
            // is named.
            id = R.id.userEmailLabel;
            TextView userEmailLabel = rootView.findViewById(id);
            if (userEmailLabel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here even when all views exist.
            return new ActivityAccountPageBinding((LinearLayout) rootView, BtnGetHelp, BtnSellPhone,
                    AldanorScan, backupBtn, deviceNameLabelTextViewTwo, editUserDataBtn, faqBtn,
                    frameOne, helpBtn, menuAldanorLink, myPlanBtn, newServiceRequestButton, progressBar,
                    progressBarContainer, progressBarDetailsButton, progressBarLegend, progressBarTitle,
                    subscribedAtTextView, tableRow1, tableRow2, tableRow3, titleAccountPage, userEmail,
                    userEmailLabel);
        }
        // getResourceName gives the full package:type/entry form, such as <package>:id/userEmail,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so it is unchecked and callers are not
        // forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
