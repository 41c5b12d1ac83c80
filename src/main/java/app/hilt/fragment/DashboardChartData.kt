/*
 * Holds two nullable counts each for a week ago, yesterday and today, all null until set.
 */
package app.hilt.fragment

data class DashboardChartData(
  var weekAgoFirst: Int? = null,
  var weekAgoSecond: Int? = null,
  var yesterdayFirst: Int? = null,
  var yesterdaySecond: Int? = null,
  var todayFirst: Int? = null,
  var todaySecond: Int? = null,
)
