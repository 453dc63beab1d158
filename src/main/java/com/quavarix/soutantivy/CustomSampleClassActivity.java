/*
 * Collects a first- and a second-level category and returns them to the caller. Each row opens
 * EditTextActivity with type "6" or "7" for a result, and onActivityResult writes the returned
 * "savetext" into the matching label. Submit runs checkInput, then sends both labels back with
 * result code 10 and finishes. The activity adds itself to ActivityStack.activities when its views
 * are set up and removes itself in onDestroy.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.view.ActivityHelper;

/**
 * 编辑店铺类型的界面
 *
 */
public class CustomSampleClassActivity extends Activity implements OnClickListener {

    /**
     * These request codes route each returned text to the matching label in onActivityResult.
     */
    private static final int REQUEST_CATE_FIRST = 20;// 一级分类
    private static final int REQUEST_CATE_SEC = 21;// 二级分类

    private TextView titleView;// 标题
    private ImageView backImage;// 返回按钮
    private RelativeLayout categoryFirstLayout;// 一级类目
    private RelativeLayout categorySecLayout;// 二级目录的布局
    private TextView categoryFirstView;// 显示用户选择的一级类目
    private TextView categorySecView;// 显示用户选择的二级类目
    private TextView submitButton;// 提交按钮

    private Context context;
    private ActivityHelper tipHelper;// 提示框的帮助类

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.customsampleclass_ativity);
        context = this;
        initViews();
        initTitle();

    }

    // 初始化view
    private void initViews() {
        // Added here and removed in onDestroy, so the shared list holds this screen only while it
        // exists.
        ActivityStack.activities.add(this);
        tipHelper = new ActivityHelper(context);
        backImage = (ImageView) findViewById(R.id.back_img);
        titleView = (TextView) findViewById(R.id.title_tv);

        categoryFirstLayout = (RelativeLayout) findViewById(R.id.rl_category_first);
        categoryFirstView = (TextView) findViewById(R.id.tv_cate_first);

        categorySecLayout = (RelativeLayout) findViewById(R.id.rl_category_sec);
        categorySecView = (TextView) findViewById(R.id.tv_cate_sec);

        submitButton = (TextView) findViewById(R.id.tv_submit);
        backImage.setOnClickListener(this);
        categoryFirstLayout.setOnClickListener(this);
        categorySecLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    // 设置标题
    private void initTitle() {
        titleView.setText("注册");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit: // 提交按钮

                if (checkInput()) {
                    Intent intent = new Intent();
                    intent.putExtra("cateFirst", categoryFirstView.getText().toString());
                    intent.putExtra("cateSec", categorySecView.getText().toString());
                    // The caller receives result code 10 with the extras cateFirst and cateSec. If
                    // validation fails, nothing is returned and the screen stays open.
                    this.setResult(10, intent);
                    finish();
                }
                break;
            case R.id.rl_category_first: // 第一个按钮，也就是一级分类的按钮

                Intent cateFirstIntent = new Intent(context, EditTextActivity.class);
                cateFirstIntent.putExtra("type", "6");
                startActivityForResult(cateFirstIntent, REQUEST_CATE_FIRST);

                break;
            case R.id.rl_category_sec: // 第二个按钮，也就是二级分类的按钮

                Intent cateSecIntent = new Intent(context, EditTextActivity.class);
                cateSecIntent.putExtra("type", "7");
                startActivityForResult(cateSecIntent, REQUEST_CATE_SEC);
                break;
            case R.id.back_img: //返回按钮

                finish();
                break;
            default:
                break;
        }
    }

    // 检查输入的类目
    private boolean checkInput() {
        // A label counts as unfilled when it is empty or still shows its example placeholder text.
        // The first category is checked before the second, so only one tip appears at a time.
        boolean flag = false;
        if (TextUtils.isEmpty(categoryFirstView.getText().toString()) || "例：便利店".equals(categoryFirstView.getText().toString())) {

            tipHelper.showTip(context, "请输入品类");

        } else if (TextUtils.isEmpty(categorySecView.getText().toString()) || "例：身边的小店".equals(categorySecView.getText().toString())) {

            tipHelper.showTip(context, "请输入类目");

        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CATE_FIRST: // 如果用户选择的一级类目

                // data is null when the editor returns no intent, and the label then stays
                // unchanged. resultCode is not checked, so any returned intent updates the label.
                if (data != null) {
                    String cateFirst = data.getStringExtra("savetext");
                    categoryFirstView.setText(cateFirst);
                }

                break;
            case REQUEST_CATE_SEC: // 如果用户选择的二级类目

                if (data != null) {
                    String cateSec = data.getStringExtra("savetext");
                    categorySecView.setText(cateSec);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the shared list no longer holds this screen once it is
        // destroyed.
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
