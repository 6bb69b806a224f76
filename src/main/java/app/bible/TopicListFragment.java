/*
 * Shows the books of one group in a RecyclerView, with two buttons that reload the list for mode
 * '1' or '2'. onCreateView inflates the layout, stores the views the click listeners later touch,
 * and loads mode '1' first. loadTopics queries MainActivity.dataStore for chapters whose mode
 * matches and hands them to a new BibleBookAdapter.
 */
package app.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Preferences;

import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import java.util.List;
import androidx.fragment.app.Fragment;

public class TopicListFragment extends Fragment {

    /**
     * Public so that the topic click listeners can reload the list and restyle both buttons.
     */
    public RecyclerView recyclerView;
    public Button oldTestamentButton;
    public Button newTestamentButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bible, container, false);
        getActivity().setTitle("Catholic Bible");
        MainActivity.fab.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.recycle);
        oldTestamentButton = view.findViewById(R.id.oldT);
        newTestamentButton = view.findViewById(R.id.newT);

        oldTestamentButton.setOnClickListener(new TopicOneClickListener(this));
        newTestamentButton.setOnClickListener(new TopicTwoClickListener(this));

        loadTopics("1");
        return view;
    }
    /**
     * Each call builds a fresh adapter and layout manager, replacing the list shown before; mode
     * is compared as a string against the mode column.
     */
    public void loadTopics(String mode) {

        Bundle bundle = getArguments();
        String findTopic = "";
        String findNo = "";

        findNo=Preferences.instance.getString2(getContext(), "SearchString", "");
        findTopic=Preferences.instance.getString2(getContext(), "BibleTopic", "");

        if(Preferences.instance.getBoolean2(getContext(), "SEARCH_CONTENT", false)==true){
            String[] searchArgs = {findNo, "%" + findNo + "%", "%" + findNo + "%", "%" + findTopic + "%"};
        }

        List<Book> list = MainActivity.dataStore.listChapters("mode = ? ", new String[]{mode}, null);

        BibleBookAdapter adapter = new BibleBookAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
