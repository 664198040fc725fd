/*
 * Detail screen for one AirMessage: init reads the message from the fragment arguments under a
 * fixed key and shows its content and date under a "详情" title. onCreate hides the activity's
 * loading view without animation.
 */
package cn.norvedex.app.user.presenters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.user.model.entity.AirMessage;
import cn.norvedex.kit.base.view.ToolBarFragment;

/***
 * 消息详情界面
 */

public class MessageDetailFragment extends ToolBarFragment {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_message_detail;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("详情");
        // The arguments must hold a Serializable AirMessage under this exact key. If the key is
        // missing, message is null and the next line throws; if there are no arguments at all,
        // this line throws.
        AirMessage message= (AirMessage) getArguments().getSerializable("com.qianseit.westore.EXTRA_DATA");
        content.setText(message.content);
        date.setText(message.date);
    }
}
