/*
 * Navigation directions that carry one non-null Client to the loyalty client edit destination. The
 * constructor stores the client in the arguments map, getArguments turns that map into a Bundle,
 * and getActionId names the navigation action. Equality and hashing depend only on the client plus
 * the fixed action id.
 */
package app.loyalty.clients;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.beans.Client;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoyaltyClientsToEditFragment
	implements NavDirections
{
	public final HashMap arguments = new HashMap();

	public ActionLoyaltyClientsToEditFragment(Client client)
	{
		if (client == null)
		{
			throw new IllegalArgumentException(
				"Argument \"client\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("client", client);
	}

	@Override
	@SuppressWarnings("unchecked")
	public @NonNull Bundle getArguments()
	{
		Bundle __result = new Bundle();
		// Client is written as Parcelable when its class implements Parcelable, otherwise as
		// Serializable; a class with neither makes the call throw, and a null value goes down the
		// Parcelable branch.
		if (arguments.containsKey("client"))
		{
			Client client = (Client) arguments.get("client");
			if (Parcelable.class.isAssignableFrom(Client.class) || client == null)
			{
				__result.putParcelable("client", Parcelable.class.cast(client));
			}
			else if (Serializable.class.isAssignableFrom(Client.class))
			{
				__result.putSerializable("client", Serializable.class.cast(client));
			}
			else
			{
				throw new UnsupportedOperationException(
					Client.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}

	@Override
	public int getActionId()
	{
		return R.id.action_nav_loyalty_clients_to_editLoyaltyClientFragment;
	}

	@SuppressWarnings("unchecked")
	public @NonNull Client getClient()
	{
		return (Client) arguments.get("client");
	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || getClass() != object.getClass())
		{
			return false;
		}
		ActionLoyaltyClientsToEditFragment that = (ActionLoyaltyClientsToEditFragment) object;
		// Presence of the key is compared first, so two instances differ when only one of them has
		// a client entry.
		if (arguments.containsKey("client") != that.arguments.containsKey("client"))
		{
			return false;
		}
		if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null)
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// With client hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h +
		// a.
		result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString()
	{
		return "ActionNavLoyaltyClientsToEditLoyaltyClientFragment(actionId="
		       + getActionId() + "){" + "client=" + getClient() + "}";
	}
}
