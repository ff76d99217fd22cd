/*
 * Gives typed access to the views of the frag_enterprise_information layout, so callers do not
 * look each one up themselves. Either inflate method creates the layout and ends in bind, and a
 * caller may also call bind directly on a root it has already inflated. bind looks up the 29
 * required child views by id in a fixed order. When all are found, it passes them and the root to
 * the constructor; otherwise it throws an exception naming the first id it could not find. The
 * object only holds final references to these views and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class EnterpriseInformationBinding {
    
    /**
     * This is the view handed to bind. bind casts it to LinearLayout only after all child lookups
     * succeed, so a root of another type fails with ClassCastException at that point.
     */
    public final LinearLayout rootView;
    
    /**
     * Set from R.id.tv_basic_information. It is the only text field here with no RelativeLayout
     * field of a matching name.
     */
    public final TextView basicInformationText;
    
    public final TextView clientBusinessLineText;
    
    public final RelativeLayout clientBusinessLineLayout;
    
    public final TextView clientIsKaText;
    
    public final RelativeLayout clientIsKaLayout;
    
    public final TextView clientLevelText;
    
    public final RelativeLayout clientLevelLayout;
    
    public final TextView clientPropertyText;
    
    public final RelativeLayout clientPropertyLayout;
    
    public final TextView clientRoleText;
    
    public final RelativeLayout clientRoleLayout;
    
    public final TextView clientStatusText;
    
    public final RelativeLayout clientStatusLayout;
    
    public final TextView clientTypeText;
    
    public final RelativeLayout clientTypeLayout;
    
    public final TextView enterpriseLocationText;
    
    /**
     * Set from R.id.rl_location, while the text field below is set from
     * R.id.tv_enterprise_location, so the two names do not follow the same pattern.
     */
    public final RelativeLayout locationLayout;
    
    public final TextView enterpriseNameText;
    
    public final RelativeLayout enterpriseNameLayout;
    
    /**
     * Set from R.id.ll_enterprise_type_n_status. The constructor parameter that supplies it is
     * named enterpriseTypeStatusLayout, not the field name.
     */
    public final LinearLayout llEnterpriseTypeNStatus;
    
    public final TextView enterpriseTaxNumText;
    
    public final RelativeLayout taxNumLayout;
    
    /**
     * Set from R.id.ll_person_in_charge through the constructor parameter personInChargeLayout.
     */
    public final LinearLayout llPersonInCharge;
    
    public final TextView mailText;
    
    public final RelativeLayout mailLayout;
    
    public final TextView personNameText;
    
    public final RelativeLayout personNameLayout;
    
    public final TextView phoneText;
    
    public final RelativeLayout phoneLayout;
    
    /**
     * Parameters are positional and in a different order from the field declarations. Many of them
     * share a type, so swapping two of them still compiles but silently stores the wrong view in a
     * field. Any change here must be made in the same way to the argument list at the end of bind.
     */
    public EnterpriseInformationBinding(
        LinearLayout rootView, LinearLayout enterpriseTypeStatusLayout,
        LinearLayout personInChargeLayout, RelativeLayout clientBusinessLineLayout,
        RelativeLayout clientIsKaLayout, RelativeLayout clientLevelLayout,
        RelativeLayout clientPropertyLayout, RelativeLayout clientRoleLayout,
        RelativeLayout clientStatusLayout, RelativeLayout clientTypeLayout,
        RelativeLayout enterpriseNameLayout, RelativeLayout locationLayout,
        RelativeLayout mailLayout, RelativeLayout personNameLayout,
        RelativeLayout phoneLayout, RelativeLayout taxNumLayout,
        TextView basicInformationText, TextView clientBusinessLineText,
        TextView clientIsKaText, TextView clientLevelText,
        TextView clientPropertyText, TextView clientRoleText,
        TextView clientStatusText, TextView clientTypeText,
        TextView enterpriseLocationText, TextView enterpriseNameText,
        TextView enterpriseTaxNumText, TextView mailText,
        TextView personNameText, TextView phoneText) {
        this.rootView = rootView;
        this.llEnterpriseTypeNStatus = enterpriseTypeStatusLayout;
        this.llPersonInCharge = personInChargeLayout;
        this.clientBusinessLineLayout = clientBusinessLineLayout;
        this.clientIsKaLayout = clientIsKaLayout;
        this.clientLevelLayout = clientLevelLayout;
        this.clientPropertyLayout = clientPropertyLayout;
        this.clientRoleLayout = clientRoleLayout;
        this.clientStatusLayout = clientStatusLayout;
        this.clientTypeLayout = clientTypeLayout;
        this.enterpriseNameLayout = enterpriseNameLayout;
        this.locationLayout = locationLayout;
        this.mailLayout = mailLayout;
        this.personNameLayout = personNameLayout;
        this.phoneLayout = phoneLayout;
        this.taxNumLayout = taxNumLayout;
        this.basicInformationText = basicInformationText;
        this.clientBusinessLineText = clientBusinessLineText;
        this.clientIsKaText = clientIsKaText;
        this.clientLevelText = clientLevelText;
        this.clientPropertyText = clientPropertyText;
        this.clientRoleText = clientRoleText;
        this.clientStatusText = clientStatusText;
        this.clientTypeText = clientTypeText;
        this.enterpriseLocationText = enterpriseLocationText;
        this.enterpriseNameText = enterpriseNameText;
        this.enterpriseTaxNumText = enterpriseTaxNumText;
        this.mailText = mailText;
        this.personNameText = personNameText;
        this.phoneText = phoneText;
    }
    
    /**
     * Returns the root stored at construction; no lookup is repeated.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Passes a null parent, so the root's own layout attributes are not turned into layout
     * parameters. The caller must add the returned root to a container itself.
     */
    public static EnterpriseInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Always inflates with attachToRoot false, so inflate returns the layout's own root, which
     * bind needs, rather than the parent; a non-null parent still supplies the layout parameters.
     * Attaching is done afterwards with addView, so attachToParent true requires a non-null
     * parent, or addView throws NullPointerException.
     */
    public static EnterpriseInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_enterprise_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception is thrown
        // while the root is already a child of the parent.
        return bind(root);
    }
    
    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView,
     * not rootView itself. The view's type comes from the variable it is assigned to, so a view
     * with the right id but a different class throws ClassCastException at that assignment and is
     * not reported as missing.
     */
    public static EnterpriseInformationBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is set before each lookup, so at any break it still holds the id just searched for.
        // The successful path returns from inside the block, so the code after the block runs only
        // after a break. Example: if only tv_phone is absent, the first 28 lookups succeed, the
        // 29th breaks with id equal to R.id.tv_phone, and the exception message names that id.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in the sequence is reported. Adding it back and running again can reveal the
            // next missing view.
            id = R.id.ll_enterprise_type_n_status;
            LinearLayout enterpriseTypeStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseTypeStatusLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_person_in_charge;
            LinearLayout personInChargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (personInChargeLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_business_line;
            RelativeLayout clientBusinessLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientBusinessLineLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_is_ka;
            RelativeLayout clientIsKaLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientIsKaLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_level;
            RelativeLayout clientLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientLevelLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_property;
            RelativeLayout clientPropertyLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientPropertyLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_role;
            RelativeLayout clientRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientRoleLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_status;
            RelativeLayout clientStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientStatusLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_client_type;
            RelativeLayout clientTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientTypeLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_enterprise_name;
            RelativeLayout enterpriseNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseNameLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_location;
            RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_mail;
            RelativeLayout mailLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_person_name;
            RelativeLayout personNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (personNameLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_phone;
            RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            
            id = R.id.rl_tax_num;
            RelativeLayout taxNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxNumLayout == null) {
                break missingId;
            }
            
            // Text views are looked up only after all thirteen RelativeLayouts. For example, a
            // layout missing both rl_phone and tv_phone reports rl_phone.
            id = R.id.tv_basic_information;
            TextView basicInformationText = ViewBindings.findChildViewById(rootView, id);
            if (basicInformationText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_business_line;
            TextView clientBusinessLineText = ViewBindings.findChildViewById(rootView, id);
            if (clientBusinessLineText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_is_ka;
            TextView clientIsKaText = ViewBindings.findChildViewById(rootView, id);
            if (clientIsKaText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_level;
            TextView clientLevelText = ViewBindings.findChildViewById(rootView, id);
            if (clientLevelText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_property;
            TextView clientPropertyText = ViewBindings.findChildViewById(rootView, id);
            if (clientPropertyText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_role;
            TextView clientRoleText = ViewBindings.findChildViewById(rootView, id);
            if (clientRoleText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_status;
            TextView clientStatusText = ViewBindings.findChildViewById(rootView, id);
            if (clientStatusText == null) {
                break missingId;
            }
            
            id = R.id.tv_client_type;
            TextView clientTypeText = ViewBindings.findChildViewById(rootView, id);
            if (clientTypeText == null) {
                break missingId;
            }
            
            id = R.id.tv_enterprise_location;
            TextView enterpriseLocationText = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseLocationText == null) {
                break missingId;
            }
            
            id = R.id.tv_enterprise_name;
            TextView enterpriseNameText = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseNameText == null) {
                break missingId;
            }
            
            id = R.id.tv_enterprise_tax_num;
            TextView enterpriseTaxNumText = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseTaxNumText == null) {
                break missingId;
            }
            
            id = R.id.tv_mail;
            TextView mailText = ViewBindings.findChildViewById(rootView, id);
            if (mailText == null) {
                break missingId;
            }
            
            id = R.id.tv_person_name;
            TextView personNameText = ViewBindings.findChildViewById(rootView, id);
            if (personNameText == null) {
                break missingId;
            }
            
            id = R.id.tv_phone;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            
            // Reached only when all 29 lookups returned non-null. The cast is the only check on
            // the root's type, and the arguments must follow the constructor's parameter order
            // exactly.
            return new EnterpriseInformationBinding((LinearLayout) rootView,
                    enterpriseTypeStatusLayout, personInChargeLayout, clientBusinessLineLayout,
                    clientIsKaLayout, clientLevelLayout, clientPropertyLayout, clientRoleLayout,
                    clientStatusLayout, clientTypeLayout, enterpriseNameLayout, locationLayout,
                    mailLayout, personNameLayout, phoneLayout, taxNumLayout, basicInformationText,
                    clientBusinessLineText, clientIsKaText, clientLevelText, clientPropertyText,
                    clientRoleText, clientStatusText, clientTypeText, enterpriseLocationText,
                    enterpriseNameText, enterpriseTaxNumText, mailText, personNameText, phoneText);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message shows a readable name ending in id/tv_phone instead of a number. It throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with the name appended, and no partial
        // binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
