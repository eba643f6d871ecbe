// Stand-in for the JChat module's contact list (not the real module): there is no IM service
// here, so the list is empty and says so.
package jiguang.chat.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ContactsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无联系人");
        return empty;
    }
}
