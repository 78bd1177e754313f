/*
 * Binds the fragment_help layout, whose only required view is the RecyclerView steps_rv. inflate
 * builds the tree, optionally attaches it to a parent and hands the root to bind. bind returns a
 * binding only if steps_rv is found under a LinearLayout root.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView stepsRv;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView stepsRv) {
    this.rootView = rootView;
    this.stepsRv = stepsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent can supply layout parameters without the
    // view being added twice.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.steps_rv;
      RecyclerView stepsRv = ViewBindings.findChildViewById(rootView, id);
      if (stepsRv == null) {
        break missingId;
      }

      return new FragmentHelpBinding((LinearLayout) rootView, stepsRv);
    }
    // This line is reached only through the break above; id still holds steps_rv, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
