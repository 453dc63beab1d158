/*
 * Buttons of the delete dialog in ImagePagerActivity. OK removes the current page's entry from
 * imageUrls, returns the shortened list as the "list" extra with result code 0 and finishes.
 * Cancel only dismisses deleteDialog.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.view.View;

class ImagePagerDialogListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    ImagePagerDialogListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogOk:
                activity.imageUrls.remove(activity.pager.getCurrentItem());
                Intent intent = new Intent(activity, RegisterCareerActivity.class);
                intent.putExtra("list", activity.imageUrls);
                activity.setResult(0, intent);
                activity.finish();
                break;

            case R.id.btnDialogCancel:
                activity.deleteDialog.dismiss();
                break;
        }
    }
}
