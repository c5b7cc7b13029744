/*
 * Empty registration fragment. It adds nothing to Fragment, so it has no layout of its own.
 */
package login;

import androidx.fragment.app.Fragment;

public class RegisterFragment extends Fragment
{
}
