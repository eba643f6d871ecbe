// Stand-in for the JChat module's conversation list (not the real module): there is no IM
// service here, so the list is empty and says so.
package jiguang.chat.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationListFragment extends Fragment {
    private final ConversationListController controller = new ConversationListController();
    private TextView empty;

    public class ConversationListController {
        public void initConvListAdapter() {
            if (empty != null) empty.setText("暂无会话");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        controller.initConvListAdapter();
        return empty;
    }

    public ConversationListController getmConvListController() {
        return controller;
    }
}
