package ru.elsatra.PMCore

import android.util.Log
import ru.elsatra.PMCore.Helpers.BuildHelper

/**
 * Вспомогательный класс для просмотра логгера на стороне разработчика
 * Выводит сообщения только при [BuildHelper.isDev].
 * @property[i] выводит в лог [message] с тэгом [tag] и уровнем [Log.i]
 * @property[d] выводит в лог [message] с тэгом [tag] и уровнем [Log.d]
 * @property[w] выводит в лог [message] с тэгом [tag] и уровнем [Log.w]
 * @property[e] выводит в лог [message] с тэгом [tag] и уровнем [Log.e]
 * @property[v] выводит в лог [message] с тэгом [tag] и уровнем [Log.v]
 * @see [BuildHelper]
 */
class Logger {

    /**
     * Methods live in the companion object so callers write Logger.d(tag, message) without
     * creating an instance; the class holds no state.
     */
    companion object {

        /**
         * i выводит в лог [message] с тэгом [tag] и уровнем [Log.i]
         * @param[tag] тэг для фильтрации логов
         * @param[message] сообщение для вывода в лог
         * @return [Unit]
         */
        fun i(tag: String, message: String) {
            // The flag is read on every call rather than cached, so outside dev builds nothing
            // reaches Logcat, though callers still build the message string before the check.
            if (BuildHelper.isDev) {
                Log.i(tag, message)
            }
        }

        /**
         * d выводит в лог [message] с тэгом [tag] и уровнем [Log.d]
         * @param[tag] тэг для фильтрации логов
         * @param[message] сообщение для вывода в лог
         * @return [Unit]
         */
        fun d(tag: String, message: String) {
            // Same dev-only gate as the other levels; keep all five consistent so a message never
            // leaks at one level only.
            if (BuildHelper.isDev) {
                Log.d(tag, message)
            }
        }

        /**
         * w выводит в лог [message] с тэгом [tag] и уровнем [Log.w]
         * @param[tag] тэг для фильтрации логов
         * @param[message] сообщение для вывода в лог
         * @return [Unit]
         */
        fun w(tag: String, message: String) {
            if (BuildHelper.isDev) {
                Log.w(tag, message)
            }
        }

        /**
         * e выводит в лог [message] с тэгом [tag] и уровнем [Log.e]
         * @param[tag] тэг для фильтрации логов
         * @param[message] сообщение для вывода в лог
         * @return [Unit]
         */
        fun e(tag: String, message: String) {
            if (BuildHelper.isDev) {
                // Error level is gated too, so errors are not logged outside dev builds either.
                Log.e(tag, message)
            }
        }

        /**
         * v выводит в лог [message] с тэгом [tag] и уровнем [Log.v]
         * @param[tag] тэг для фильтрации логов
         * @param[message] сообщение для вывода в лог
         * @return [Unit]
         */
        fun v(tag: String, message: String) {
            if (BuildHelper.isDev) {
                Log.v(tag, message)
            }
        }
    }
}
