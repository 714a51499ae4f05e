/*
 * Shows the signed-in user's company name, taken from the application's current login info, on a
 * screen titled "关联账号"; the back arrow closes it.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;

public class AssociatedAccountActivity extends BaseCompatActivity {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_associatier)
    TextView tvAssociatier;

    private LoginInfo loginInfo;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_associater_account;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("关联账号");
    }

    @Override
    protected void initData() {
        super.initData();
        // Assumes a user is signed in: a null login info here would throw when supplier_name is
        // read.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        tvCompanyName.setText(loginInfo.supplier_name);
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back arrow is handled; other clicks are ignored.
        switch (v.getId()){
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }
}
