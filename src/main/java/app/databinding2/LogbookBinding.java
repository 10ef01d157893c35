/*
 * Abstract binding for the logbook screen, holding its progress bar and recycler view plus
 * protected slots for a color sheet and a logbook view model that a subclass sets.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;

public abstract class LogbookBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  protected ColorSheet colorSheet;
  protected LogbookVM viewModel;
  /**
   * The local field count goes straight to ViewDataBinding; the two views are stored as given.
   */
  protected LogbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * A subclass decides how the model is stored and when the views rebind.
   */
  public abstract void setViewModel(LogbookVM viewModel);

  /** The screen's names for the two views. */
  public ProgressBar getLogbookProgressBar() {
    return progressBar;
  }

  public RecyclerView getLogbookRecyclerView() {
    return recyclerView;
  }

  
}
