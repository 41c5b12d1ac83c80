package app.repository

import app.db.dao.UserDao
import com.melrinia.cashdesk.android.context.UserContext

/**
 * The signed-in user's context together with the users table, as the DI graph binds them
 * (AppComponent, index 58).
 */
class UserRepositoryHolder(val userContext: UserContext, val userDao: UserDao)
