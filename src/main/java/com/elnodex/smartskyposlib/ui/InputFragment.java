/*
 * Fragment that shows a read-only choice field. The caller sets title, subtitle, items and
 * listener before the view is created. onCreateView inflates the layout and looks up its views,
 * and onViewCreated fills them afterwards. The first item appears in the text field and is
 * reported to the listener when the field is tapped or focused. The remaining items fill a
 * RecyclerView through InputItemAdapter, which reports a tapped row the same way.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.smartskyposlib.R;

import java.util.ArrayList;

public final class InputFragment extends Fragment {
    public TextInputEditText inputEditText;
    public TextInputLayout inputLayout;
    public TextView commentView;
    public ViewGroup posContainer;
    public TextView inputLabel;
    public RecyclerView itemsList;
    public TextView additionalView;
    public String title;
    @Nullable
    public String subtitle;
    public ArrayList<InputItemAdapter.InputItem> items;
    public InputItemAdapter.InputItemListener listener;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnodex_fragment_input, container, false);

        posContainer = view.findViewById(R.id.elnodexClPos2);
        inputLabel = view.findViewById(R.id.elnodexTvInput);
        inputLayout = view.findViewById(R.id.elnodexTilMain);
        inputEditText = view.findViewById(R.id.elnodexTiedMain);
        commentView = view.findViewById(R.id.elnodexTvComment);
        itemsList = view.findViewById(R.id.elnodexRvItems);
        additionalView = view.findViewById(R.id.elnodexTvAdditional);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the container the shared-element name "clPos" so a transition can pair it with a
        // view carrying the same name.
        ViewCompat.setTransitionName(this.posContainer, "clPos");

        this.itemsList.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        String title = this.title;
        String commentText = this.subtitle;
        ArrayList<InputItemAdapter.InputItem> items = this.items;
        InputItemAdapter.InputItemListener listener = this.listener;

        this.inputLabel.setText(title);
        // The subtitle goes into additionalView, while whether it is null decides if commentView
        // is shown.
        this.additionalView.setText(commentText);
        if (commentText == null) {
            this.commentView.setVisibility(View.GONE);
        } else {
            this.commentView.setVisibility(View.VISIBLE);
        }

        // TYPE_NULL keeps the keyboard from opening, so the field acts as a selector rather than
        // text entry.
        this.inputEditText.setInputType(InputType.TYPE_NULL);
        this.inputLayout.setSuffixText(null);

        // The first item is shown in the input field, the rest in the list
        InputItemAdapter.InputItem current = items.get(0);
        this.inputEditText.setText(current.label);
        this.inputEditText.setOnFocusChangeListener(new InputFocusListener(listener, current));
        this.inputEditText.setOnClickListener(new InputClickListener(listener, current));

        // The adapter gets the full list and skips index 0 itself.
        InputItemAdapter adapter = new InputItemAdapter(items, listener);
        this.itemsList.setAdapter(adapter);
    }
}
