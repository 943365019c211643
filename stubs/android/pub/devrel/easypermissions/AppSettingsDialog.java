// Stand-in for pub.devrel.easypermissions.AppSettingsDialog (EasyPermissions; the served 3.0.0
// needs androidx): a dialog that offers to open the app's system settings screen.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {

    private final Activity mActivity;

    private AppSettingsDialog(Activity activity) {
        mActivity = activity;
    }

    public void show() {
        // The library opens the settings screen for a result that reaches onActivityResult; this
        // stub uses startActivity, so no result comes back.
        new AlertDialog.Builder(mActivity)
                .setTitle("需要权限")
                .setMessage("所需权限已被拒绝,请在应用设置中开启")
                .setPositiveButton("去设置", (d, w) -> mActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {

        private final Activity mActivity;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity);
        }
    }
}
