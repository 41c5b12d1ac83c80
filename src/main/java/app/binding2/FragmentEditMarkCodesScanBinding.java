/*
 * Abstract data-binding holder for a scanning screen: it keeps final references to two text views,
 * start and stop floating buttons, a RecyclerView and a camera PreviewView, next to a bindable
 * EditElteTecScanViewModel. Subclasses must implement setItem, the only declared way to supply the
 * model.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.eltetec.EditElteTecScanViewModel;

public abstract class FragmentEditMarkCodesScanBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@Bindable
	public EditElteTecScanViewModel item;
	@NonNull
	public final TextView counterText;
	@NonNull
	public final TextView title;
	@NonNull
	public final FloatingActionButton startButton;
	@NonNull
	public final FloatingActionButton stopButton;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final PreviewView previewView;

	public FragmentEditMarkCodesScanBinding(Object _bindingComponent, View _root, TextView counterText,
	                           FloatingActionButton startButton, FloatingActionButton stopButton,
	                           RecyclerView recyclerView, PreviewView previewView, TextView title) {
		// The 2 is the number of observable local-field slots reserved for change tracking; title
		// arrives as the last argument though it is declared second, so callers must follow the
		// parameter order, not the field order, and item is left unset here.
		super(_bindingComponent, _root, 2);
		this.counterText = counterText;
		this.title = title;
		this.startButton = startButton;
		this.stopButton = stopButton;
		this.recyclerView = recyclerView;
		this.previewView = previewView;
	}

	public abstract void setItem(@Nullable EditElteTecScanViewModel item);
}
