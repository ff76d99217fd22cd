/*
 * Abstract base dialog whose constructor passes null to BaseDialog.
 */
package com.ts.trinax.enterprise;

import com.ts.trinax.base.BaseDialog;

public abstract class EnterpriseDialog extends BaseDialog {

    protected EnterpriseDialog() {
        super(null);
    }
}
