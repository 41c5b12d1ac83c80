/*
 * Shows a setup layout with a progress bar. onCreateView inflates the layout and keeps the
 * position container and progress bar, and onViewCreated, which runs after it, names the container
 * "clPos" and shows the bar.
 */
package app.calratec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.elnodex.smartskyposlib.R;

public class SetupFragment extends Fragment {

	public ViewGroup positionLayout;
	public ProgressBar progressBar;

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.elnodex_fragment_setup, container, false);
		positionLayout = (ViewGroup) view.findViewById(R.id.elnodexClPos2);
		progressBar = (ProgressBar) view.findViewById(R.id.elnodexProgressBar2);
		return view;
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The transition name lets a shared-element transition match this container with a view of
		// the same name on another screen.
		ViewCompat.setTransitionName(positionLayout, "clPos");
		progressBar.setVisibility(View.VISIBLE);
	}
}
