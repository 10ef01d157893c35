/*
 * Navigation destinations for the infusion, flare, topical and accident flows, each carrying the
 * route string that identifies its screen. All fourteen route strings are distinct, so each route
 * resolves to one destination.
 */
package navigation

sealed class InfusionEnums(val route: String){

   object LogFlareRoute: InfusionEnums("LogFlareScreen")
   object LogEndFlareOngoingRoute: InfusionEnums("LogEndFlareOngoingScreen")
   object LogTopicalRoute: InfusionEnums("LogTopicalScreen")
   object FlareSavedRoute: InfusionEnums("FlareSavedScreen")
   object TopicalSavedRoute: InfusionEnums("TopicalSavedScreen")
   /**
    * The object name and its route differ here: this destination is addressed as "UpdateInfusion".
    */
   object InfusionStatus: InfusionEnums("UpdateInfusion")
   object AdjustInfusionRoute: InfusionEnums("AdjustInfusionScreen")
   object StudyInfoRoute:InfusionEnums("SuccessStudyInfo")
   object UpdateInfusionSuccessRoute: InfusionEnums("UpdateInfusionSuccess")
   object EditInfusionReminderRoute: InfusionEnums("EditInfusionReminder")
   object EditInfusionSuccessRoute: InfusionEnums("EditInfusionSuccess")
   object EditStudyInfoRoute: InfusionEnums("EditStudyInfo")
   object AccidentLogRoute: InfusionEnums("AccidentLog")
   object AccidentSavedRoute: InfusionEnums("AccidentSaved")
}
