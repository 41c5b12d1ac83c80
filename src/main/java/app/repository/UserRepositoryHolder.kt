package app.repository

import app.db.dao.UserDao
import com.melrinia.cashdesk.android.context.UserContext

/**
 * The user context and the user DAO held together, as the activity-retained component binds them
 * (binding 58).
 */
class UserRepositoryHolder(val userContext: UserContext, val userDao: UserDao)
