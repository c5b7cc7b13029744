/*
 * Empty login fragment. It adds nothing to Fragment, so it has no layout of its own.
 */
package login;

import androidx.fragment.app.Fragment;

public class LoginFragment extends Fragment
{
}
