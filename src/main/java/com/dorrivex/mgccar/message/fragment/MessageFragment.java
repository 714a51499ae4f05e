package com.dorrivex.mgccar.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.message.adapter.MessageAdapter;
import com.dorrivex.mgccar.message.presenter.IMsgCountPresenter;
import com.dorrivex.mgccar.message.presenter.MessagePresenter;
import com.dorrivex.mgccar.message.presenter.MessageStateUpdatePresenter;
import com.dorrivex.mgccar.message.view.IMessageStateUpdateView;
import com.dorrivex.mgccar.message.view.IMessageView;
import com.dorrivex.mgccar.message.view.IMsgCountView;
import com.dorrivex.mgccar.model.MessageListResponse;
import com.dorrivex.mgccar.model.MsgCount;
import com.dorrivex.mgccar.personal.activity.StaffListActivity;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageFragment extends BaseFragment implements MessageAdapter.ClickCustom, IMsgCountView, OnRefreshListener, OnLoadMoreListener, IMessageView, IMessageStateUpdateView {

    @BindView(R.id.ryl_message_list)
    RecyclerView rylMessageList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    public MessageAdapter messageAdapteer;
    private int currentPage = 1;
    private int totalPage = 1;
    private int limit = 10;

    public MessagePresenter messagePresenter;
    MessageStateUpdatePresenter messageStateUpdatePresenter;
    IMsgCountPresenter iMsgCountPresenter;
    View errorView, noNetworkView, blankView;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MessageCountChange messageCountChange;

    public void setMessageCountChange(MessageCountChange messageCountChange) {
        this.messageCountChange = messageCountChange;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        iMsgCountPresenter = new IMsgCountPresenter(this);
        messageStateUpdatePresenter = new MessageStateUpdatePresenter(this);
        addPresenter(messagePresenter = new MessagePresenter(this), messageStateUpdatePresenter, iMsgCountPresenter);
        messagePresenter.bindContext(getActivity());
        messageStateUpdatePresenter.bindContext(getActivity());
        iMsgCountPresenter.bindContext(getActivity());
        iMsgCountPresenter.getNewMsgCount(String.valueOf(2));
        rylMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapteer = new MessageAdapter(null);
        messageAdapteer.setClickMess(this);
        rylMessageList.setAdapter(messageAdapteer);
    }


    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.autoRefresh();
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.view_no_message, null);
        blankView = getLayoutInflater().inflate(R.layout.view_blank, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void getMessageSuc(boolean isRrefresh, MessageListResponse response) {
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (response != null) {

            if (isRrefresh) {
                messageAdapteer.setList(response.data);
            } else {
                messageAdapteer.addData(response.data);
            }

            if (response != null && response.data != null && response.data.size() > 0) {
                currentPage++;
            }

            if (messageAdapteer.getData() != null && messageAdapteer.getData().size() != 0) {
                srRefresh.setRefreshContent(rylMessageList);
            } else {
                srRefresh.setRefreshContent(errorView);
                return;
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getMessageErro(String msg, int requestCode, boolean isRefresh) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (requestCode == 100001 && (messageAdapteer.getData() == null || messageAdapteer.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            if (requestCode != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void clickItem(View v, MessageListResponse.MessageList item) {

        messageStateUpdatePresenter.MessageStateUpdate(item.message_id, item);

        int push_type = item.push_type;
        if (item.push_type == 3) {
            return;
        }
        if (item.push_type == 3) {
            Intent intent = new Intent(getContext(), StaffListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("divisionalId", 0);
            bundle.putString("divisionName", getContext().getString(R.string.str_other_department));
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void updateMessageSateSuc(MessageListResponse.MessageList item) {
        MainActivity.messageCount--;

        if (MainActivity.messageCount == 0) {
            iMsgCountPresenter.getNewMsgCount(String.valueOf(2));
        }
        if (MainActivity.messageCount <= 0) {
            MainActivity.messageCount = 0;
        }
        if (messageCountChange != null) {
            messageCountChange.messageChangeCount(MainActivity.messageCount);
        }
        if (item != null) {
            item.status = 1;
        }
        if (messageAdapteer != null) {
            messageAdapteer.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMessageStateError(String msg) {
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void getMsgCountSuc(MsgCount msgCount) {
        if (msgCount != null && messageCountChange != null) {
            if (msgCount.count != MainActivity.messageCount) {
                messageCountChange.messageChangeCount(msgCount.count);
            }
        }
    }

    @Override
    public void getMsgCountError(String msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        messagePresenter.getAllMessage(false, currentPage, limit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        messagePresenter.getAllMessage(true, 1, limit);
    }

    public interface MessageCountChange {
        void messageChangeCount(int messageCount);
    }
}
