/*
 * Empty account fragment. It adds nothing to Fragment, so it has no layout of its own.
 */
package main;

import androidx.fragment.app.Fragment;

public class AccountFragment extends Fragment
{
}
