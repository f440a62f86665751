package app.onboarding.profile

/** The profile picked at sign-up; sent to the backend as the lowercased name. */
enum class Role {
    STUDENT,
    TEACHER,
}
