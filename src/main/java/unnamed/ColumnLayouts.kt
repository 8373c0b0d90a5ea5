package unnamed

/** The Column measure-policy facade under the name SettingsLambda calls it by: [Columns]. */
typealias ColumnLayouts = Columns
