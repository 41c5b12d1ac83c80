/*
 * Re-runs the user query and posts whether it came back empty.
 */
package splash

import app.base.Event

suspend fun SplashViewModel.reloadUsersCoroutine() {
    userListState.postValue(Event(userRepository.userDao.getAllExcludingLogin("70000000000").isEmpty()))
}
