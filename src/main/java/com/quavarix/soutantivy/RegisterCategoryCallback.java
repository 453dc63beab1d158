/*
 * Handles the category list reply for the career registration screen. The JSON is parsed with Gson
 * into CategoryModel; on rt "1" the first-level list is stored on the activity, and then either
 * the one-level or the two-level picker popup is shown, depending on whether any item has
 * third-level children. An empty list shows a toast instead, and a transport failure shows a
 * different toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model.CategoryModel;
import com.quavarix.soutantivy.model.CategoryOneModel;

class RegisterCategoryCallback extends RequestCallBack<String> {
    final RegisterCareerActivity registerCareer;

    RegisterCategoryCallback(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        Log.i("zxj", "\u54c1\u7c7b\u6570\u636e---" + messageEntity.result);
        if (messageEntity.result != null) {
            // RegisterCategoryTypeToken supplies the CategoryModel type for Gson.
            CategoryModel categoryModel = (CategoryModel) new Gson().fromJson(messageEntity.result, new RegisterCategoryTypeToken(this).getType());

            if ("1".equals(categoryModel.getRt())) {
                this.registerCareer.categoryOneList = categoryModel.getData();
                Log.i("zxj", "categoryOneModelList.size()--------" + this.registerCareer.categoryOneList.size());
                // With no categories there is nothing to pick, so a toast is shown and no popup
                // opens.
                if (this.registerCareer.categoryOneList.size() == 0) {
                    this.registerCareer.messageToast.showToast(this.registerCareer.context, "\u8be5\u884c\u4e1a\u6682\u65e0\u54c1\u7c7b");
                    return;
                }
                Log.i("zxj", "有品类数据---");
                // any third-level item switches the picker to the three-level layout
                for (int i = 0; i < this.registerCareer.categoryOneList.size(); i++) {
                    if (((CategoryOneModel) this.registerCareer.categoryOneList.get(i)).getThirdItems().size() > 0) {
                        // Set here; ClearInputClick clears it when another industry is confirmed.
                        this.registerCareer.useSecondLevel = true;
                    }
                }
                // useSecondLevel is never set to false in this method, so a value left true by an
                // earlier reply also selects the two-level path; in both branches the popup is
                // shown before its wheel is set up.
                if (!this.registerCareer.useSecondLevel) {
                    this.registerCareer.showCategoryOnePopup();
                    this.registerCareer.initCategoryOneWheel();
                    return;
                }
                // The two-level path also builds the second-level data between showing the popup
                // and setting up its wheel.
                this.registerCareer.showCategoryTwoPopup();
                this.registerCareer.buildCategoryTwoData();
                this.registerCareer.initCategoryTwoWheel();
            }
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.registerCareer.messageToast.showToast(this.registerCareer.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }
}
