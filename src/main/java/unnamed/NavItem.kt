package unnamed

/**
 * UI texts of the home screen that its rows read: the labels of the known category keys, the top
 * bar's search prompt and the section titles.
 */
data class NavItem(
    val categoryHealthFitness: String = "Health & Fitness",
    val categoryDevTools: String = "Developer Tools",
    val categoryArtDesign: String = "Art & Design",
    val categoryFoodDrink: String = "Food & Drink",
    val categorySocial: String = "Social",
    val categoryFinance: String = "Finance",
    val categoryEducation: String = "Education",
    val categoryNews: String = "News",
    val categoryPhotoVideo: String = "Photo & Video",
    val categoryGames: String = "Games",
    val categoryTools: String = "Tools",
    val categoryMusicAudio: String = "Music & Audio",
    val categoryEntertainment: String = "Entertainment",
    val categoryProductivity: String = "Productivity",
    val searchHint: String = "Search apps",
    val trending: String = "Trending",
    val recommended: String = "Recommended for you",
    val newlyLaunched: String = "Newly launched",
)
